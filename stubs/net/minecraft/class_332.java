// Stand-in for Minecraft's DrawContext: records what is drawn as lines of text.
package net.minecraft;

import java.util.List;

public record class_332(List<String> lines) {
	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) { lines.add(text.string()); }
	public void method_51427(class_1799 stack, int x, int y) { lines.add("item: " + stack); }
}
