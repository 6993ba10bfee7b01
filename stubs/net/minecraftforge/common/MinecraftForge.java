// Stand-in, not Forge's class: only what is called.
// EVENT_BUS is not final so that each start of the example gets a fresh bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	public static IEventBus EVENT_BUS = new IEventBus();
}
