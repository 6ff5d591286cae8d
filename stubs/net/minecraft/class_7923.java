// Stand-in for Minecraft's Registries, with some vanilla items.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>();

	static {
		// Holds only these items; Minecraft registers far more.
		for (String path : ("apple arrow beef book bone bread carrot chicken coal cod cookie diamond egg emerald feather flint glass"
				+ " gold_ingot iron_ingot leather paper porkchop potato pumpkin redstone salmon stick string wheat white_wool").split(" "))
			field_41178.register(class_2960.method_60655("minecraft", path), new class_1792());
	}
}
