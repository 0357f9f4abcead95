/*
 * Defines one trench tool and builds its stacks on demand. getItem and getSpade share build and
 * differ only in material. Every call returns a new stack with the coloured name, lore and
 * enchantments, and Utils later recognises it by its stripped display name.
 */
package llama101.com.trench.item;

import java.util.List;
import java.util.stream.Collectors;

import llama101.com.trench.util.Color;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Trench {

    private String id;
    private Material mat;
    private Material spade;
    private String name;
    private List<String> lore;
    /**
     * Edge length of the cube that PlayerListener clears around a broken block.
     */
    private int size;
    private List<String> enchantments;

    public Trench(String id, Material mat, Material spade, String name, List<String> lore, int size, List<String> enchantments) {
        this.id = id;
        this.mat = mat;
        this.spade = spade;
        this.name = name;
        this.lore = lore;
        this.size = size;
        this.enchantments = enchantments;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public ItemStack getItem() {
        return build(mat);
    }

    public ItemStack getSpade() {
        return build(spade);
    }

    private ItemStack build(Material material) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Color.color(name));
        meta.setLore(lore.stream().map(Color::color).collect(Collectors.toList()));
        for (String enchantment : enchantments) {
            // Each entry reads NAME:LEVEL, so "DIG_SPEED:5" adds that enchantment at level 5,
            // which may exceed the normal maximum. An entry without a colon or with a non-numeric
            // level throws.
            String[] parts = enchantment.split(":");
            meta.addEnchant(Enchantment.getByName(parts[0]), Integer.parseInt(parts[1]), true);
        }
        item.setItemMeta(meta);
        return item;
    }
}
