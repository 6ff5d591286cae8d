// Stand-in for Minecraft's ButtonWidget.
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_4241 onPress;

	class_4185(class_2561 message, class_4241 onPress) { super(message); this.onPress = onPress; }
	public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
	public void press() { onPress.onPress(this); }

	public interface class_4241 { void onPress(class_4185 button); }

	public record class_7840(class_2561 message, class_4241 onPress) {
		/**
		 * Ignores position and size, which ButtonWidget's builder keeps.
		 */
		public class_7840 method_46434(int x, int y, int width, int height) { return this; }
		public class_4185 method_46431() { return new class_4185(message, onPress); }
	}
}
