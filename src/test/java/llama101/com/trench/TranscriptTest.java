package llama101.com.trench;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class TranscriptTest {

    @Test
    public void transcript() throws Exception {
        String transcript = new String(Files.readAllBytes(Paths.get("src/test/transcript.txt")));
        System.setIn(new ByteArrayInputStream(transcript.replaceAll("(?m)^[^>].*\n|> ", "").getBytes()));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output));
        System.setProperty("trench.update-url", "file:src/test/update-");
        Files.deleteIfExists(Paths.get("plugins/Trench/config.yml"));
        org.bukkit.Server.main(new String[0]);
        assertEquals(transcript, output.toString());
    }
}
