// Stand-in for Minecraft's ItemStack.
package net.minecraft;

/**
 * Unlike ItemStack, equal item and count make equal stacks.
 */
public record class_1799(class_1792 method_7909, int count) {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	public class_1799(class_1792 item) { this(item, 1); }
	public boolean method_7960() { return method_7909 == null || count <= 0; }
	public boolean method_31574(class_1792 item) { return method_7909 == item; }
	public class_1799 method_46651(int count) { return new class_1799(method_7909, count); }
	@Override public String toString() { return count + " " + class_7923.field_41178.method_10221(method_7909); }
}
