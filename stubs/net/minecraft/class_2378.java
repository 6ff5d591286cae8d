// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	void register(class_2960 id, T entry) { entries.put(id, entry); ids.put(entry, id); }
	/**
	 * Unknown ids give null; Minecraft's item registry gives air.
	 */
	public T method_10223(class_2960 id) { return entries.get(id); }
	public class_2960 method_10221(T entry) { return ids.get(entry); }
	@Override public Iterator<T> iterator() { return entries.values().iterator(); }
}
