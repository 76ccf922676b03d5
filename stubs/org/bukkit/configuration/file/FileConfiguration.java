// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class FileConfiguration {
	YamlConfiguration yaml;

	/**
	 * Takes and loads a file here, whereas Bukkit's FileConfiguration is abstract and has no such
	 * constructor.
	 */
	public FileConfiguration(File file) {
		yaml = YamlConfiguration.loadConfiguration(file);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public int getInt(String path) {
		return yaml.getInt(path);
	}

	public boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public void setDefaults(YamlConfiguration defaults) {
		yaml.setDefaults(defaults);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		yaml.save(file);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		yaml.getOptions().setCopyDefaults(copy);
	}
}
