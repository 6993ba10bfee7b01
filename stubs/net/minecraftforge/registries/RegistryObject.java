// Stand-in, not Forge's class: only what is called.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
	final String name;
	final Supplier<? extends T> supplier;
	T value;

	RegistryObject(String name, Supplier<? extends T> supplier) {
		this.name = name;
		this.supplier = supplier;
	}

	/**
	 * Null before registration here; Forge's throws instead.
	 */
	@Override
	public T get() {
		return value;
	}
}
