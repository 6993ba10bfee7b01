// Stand-in, not Forge's class: only what is called.
// register(bus) creates every entry at once, as the registry event would.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	/**
	 * Duplicate names pass, where Forge throws; the object gives null until register(bus) runs,
	 * where Forge's get throws.
	 */
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(name, supplier);
		entries.add(object);
		return object;
	}

	public void register(IEventBus bus) {
		entries.forEach(this::create);
	}

	private <I extends T> void create(RegistryObject<I> object) {
		object.value = object.supplier.get();
		registry.put(new ResourceLocation(modid, object.name), object.value);
	}
}
