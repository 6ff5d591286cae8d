// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.HashMap;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	/**
	 * Returns nothing; Brigadier returns the registered node.
	 */
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
	public int execute(String input, S source) { return root.execute(input.split(" "), 0, source, new HashMap<>()); }
}
