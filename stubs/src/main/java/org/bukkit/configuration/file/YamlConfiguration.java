// Stand-in for Bukkit's YamlConfiguration (not a Minecraft server): dotted paths into nested sections,
// saved as YAML (SnakeYAML) under a header of comment lines; ItemStacks are saved as maps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private String header;

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                StringBuilder header = new StringBuilder();
                for (String line : text.split("\n")) {
                    if (!line.startsWith("#")) {
                        break;
                    }
                    header.append(line.replaceFirst("^# ?", "")).append('\n');
                }
                config.header = header.length() == 0 ? null : header.substring(0, header.length() - 1);
                // Malformed YAML throws out of this method here, since only IOException is caught;
                // Bukkit logs it and returns the empty configuration.
                Object data = fromYaml(new Yaml().load(text));
                if (data instanceof Map) {
                    config.root = (Map<String, Object>) data;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    /** Bukkit's options() object; here the configuration takes the header itself. */
    public YamlConfiguration options() {
        return this;
    }

    public YamlConfiguration header(String header) {
        this.header = header;
        return this;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        StringBuilder text = new StringBuilder();
        if (header != null) {
            for (String line : header.split("\n", -1)) {
                text.append("# ").append(line).append('\n');
            }
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(options).dump(toYaml(root)));
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                if (value == null) {
                    return;
                }
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    /**
     * A section comes back as a plain Map here, where Bukkit returns a ConfigurationSection.
     */
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * Every non-null item is turned into text, lists and maps included; Bukkit keeps only strings
     * and primitive wrappers.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item != null) {
                    list.add(item.toString());
                }
            }
        }
        return list;
    }

    private static Object toYaml(Object value) {
        if (value instanceof ItemStack) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("==", "ItemStack");
            map.putAll(((ItemStack) value).serialize());
            return map;
        }
        if (value instanceof Object[]) {
            value = Arrays.asList((Object[]) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toYaml(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(entry.getKey(), toYaml(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Object fromYaml(Object value) {
        // Any map holding the key == is read as an ItemStack, whatever class that key names;
        // Bukkit picks the class by it.
        if (value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
            return ItemStack.deserialize((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(fromYaml(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
            }
            return map;
        }
        return value;
    }
}
