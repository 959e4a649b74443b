// Stand-in for Bukkit's EntityType (not a Minecraft server): a few 1.8 entity types with their names
// and type ids.
package org.bukkit.entity;

public enum EntityType {
    CREEPER("Creeper", 50), SKELETON("Skeleton", 51), SPIDER("Spider", 52), ZOMBIE("Zombie", 54),
    BLAZE("Blaze", 61), PIG("Pig", 90), COW("Cow", 92), VILLAGER("Villager", 120);

    private final String name;
    private final short typeId;

    EntityType(String name, int typeId) {
        this.name = name;
        this.typeId = (short) typeId;
    }

    public String getName() {
        return name;
    }

    public short getTypeId() {
        return typeId;
    }
}
