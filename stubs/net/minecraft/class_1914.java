// Stand-in for Minecraft's TradeOffer.
package net.minecraft;

import java.util.Optional;

public class class_1914 {
	private final class_9306 first;
	private final Optional<class_9306> second;
	private final class_1799 sold;

	/**
	 * Drops maxUses, experience and priceMultiplier, which TradeOffer keeps.
	 */
	public class_1914(class_9306 first, Optional<class_9306> second, class_1799 sold, int maxUses, int experience, float priceMultiplier) { this.first = first; this.second = second; this.sold = sold; }
	public class_1799 method_8246() { return first.stack(); }
	public class_1799 method_8250() { return sold; }
	@Override public String toString() { return first.stack() + second.map(s -> " + " + s.stack()).orElse("") + " -> " + sold; }
}
