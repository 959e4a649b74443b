// Stand-in for Bukkit's Material (not a Minecraft server): a few 1.8 materials with their type ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), DIRT(3), MOB_SPAWNER(52), BOW(261), ARROW(262), IRON_SWORD(267), DIAMOND_SWORD(276),
    GOLD_PICKAXE(285), DIAMOND_CHESTPLATE(311), GOLDEN_APPLE(322), ENDER_PEARL(368), POTION(373);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
