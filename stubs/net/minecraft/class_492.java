// Stand-in for Minecraft's MerchantScreen.
package net.minecraft;

public class class_492 extends class_437 {
	private final class_1728 menu;

	public class_492(class_1728 menu) { super(class_2561.method_43470("Villager")); this.menu = menu; }
	public class_1728 method_17577() { return menu; }

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(field_22793, field_22785, field_22789 / 2, 6, 0x404040);
		// Lists offers as text, where MerchantScreen draws item icons.
		menu.method_17438().forEach(offer -> context.lines().add(offer.toString()));
	}
}
