/*
 * Holds per-player trench settings, with trench use starting on and autosell off. The constructor
 * stores the instance in Core's users under the UUID, so creating one is enough to register it.
 */
package llama101.com.trench.user;

import java.util.UUID;

import llama101.com.trench.Core;

public class UserData {

    private boolean useTrench = true;
    private boolean shouldAutosell;

    public UserData(UUID uuid) {
        Core.get().getUsers().put(uuid, this);
    }

    public boolean isUseTrench() {
        return useTrench;
    }

    public void setUseTrench(boolean useTrench) {
        this.useTrench = useTrench;
    }

    public boolean isShouldAutosell() {
        return shouldAutosell;
    }

    public void setShouldAutosell(boolean shouldAutosell) {
        this.shouldAutosell = shouldAutosell;
    }
}
