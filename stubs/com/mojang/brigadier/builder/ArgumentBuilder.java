// Stand-in for Brigadier's ArgumentBuilder: the builders are the command tree.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
	public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }
	public T executes(Command<S> command) { this.command = command; return (T) this; }

	/**
	 * Brigadier builders cannot execute; here the tree runs itself, taking the first child whose
	 * requirement and word match, without trying siblings after a failure.
	 */
	public int execute(String[] words, int index, S source, Map<String, Object> arguments) {
		if (index == words.length && command != null) return command.run(new CommandContext<>(source, arguments));
		if (index < words.length) for (ArgumentBuilder<S, ?> child : children)
			if (child.requirement.test(source) && child.accept(words[index], arguments)) return child.execute(words, index + 1, source, arguments);
		throw new IllegalArgumentException("Unknown or incomplete command");
	}

	private boolean accept(String word, Map<String, Object> arguments) {
		if (type == null) return name.equals(word);
		arguments.put(name, type.parse(word));
		return true;
	}
}
