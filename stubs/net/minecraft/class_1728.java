// Stand-in for Minecraft's MerchantScreenHandler.
package net.minecraft;

/**
 * method_17438 returns this stub's own list, initially empty.
 */
public class class_1728 extends class_1703 {
	private final class_1916 offers = new class_1916();

	public class_1916 method_17438() { return offers; }
}
