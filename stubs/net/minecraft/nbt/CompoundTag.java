// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
	private final Map<String, Object> values = new TreeMap<>();

	public String m_128461_(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public int m_128451_(String key) {
		return values.get(key) instanceof Integer value ? value : 0;
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	/**
	 * Prints as a Java map, not in Minecraft's SNBT form.
	 */
	@Override
	public String toString() {
		return values.toString();
	}
}
