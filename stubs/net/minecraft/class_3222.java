// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 {
	public class_1703 field_7512;
}
