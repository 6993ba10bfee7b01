// The example host, a stand-in of the game (not part of the mod): boots the mod as Forge would,
// then turns typed lines into the player's input and prints what they give (see README).
package example;

import com.jg.oldguns.OldGuns;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {
	private static final int LIGHT = 15728880;
	private final Minecraft mc = new Minecraft();
	private final Level level = new Level();
	private final LocalPlayer player;
	private final List<KeyMapping> keys = new ArrayList<>();
	private LivingEntity target;

	public Game() {
		MinecraftForge.EVENT_BUS = new IEventBus();
		IEventBus modBus = new FMLJavaModLoadingContext().getModEventBus();
		new OldGuns();
		Inventory inventory = new Inventory();
		mc.f_91073_ = level;
		mc.f_91074_ = player = new LocalPlayer(level, inventory);
		mc.serverPlayer = new ServerPlayer(level, inventory);
		RegisterKeyMappingsEvent keyEvent = new RegisterKeyMappingsEvent();
		modBus.post(keyEvent);
		keys.addAll(keyEvent.keys);
		keys.add(mc.f_91066_.f_92096_);
		keys.add(mc.f_91066_.f_92095_);
		keys.forEach(key -> {
			key.m_7249_(false);
			key.clickCount = 0;
		});
		modBus.post(new ModelEvent.RegisterAdditional(mc.m_91304_().additional));
		modBus.post(new EntityRenderersEvent.AddLayers(mc.m_91290_().skins, new EntityModelSet()));
		modBus.post(new FMLClientSetupEvent());
	}

	public static void main(String[] args) {
		Game game = new Game();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			game.exec(in.nextLine());
		}
	}

	// Runs the lines and returns what they printed.
	public String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for(String line : lines) {
				exec(line);
			}
		}finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	public void exec(String line) {
		String[] words = line.trim().split("\\s+");
		String arg = words.length > 1 ? words[1] : "";
		switch(words[0]) {
			case "give" -> give(arg, words.length > 2 ? Integer.parseInt(words[2]) : 1);
			case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(arg);
			case "press", "release" -> press(arg, words[0].equals("press"));
			case "sprint" -> player.sprinting = arg.equals("on");
			case "creative" -> player.creative = arg.equals("on");
			case "target" -> target(Float.parseFloat(arg));
			case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg));
			case "render" -> render();
			case "pose" -> pose();
			case "status" -> status();
			case "" -> {
			}
			default -> System.out.println("unknown line: " + line);
		}
	}

	private void give(String name, int count) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if(item == null) {
			System.out.println("unknown item " + name);
		}else {
			player.m_150109_().m_36054_(new ItemStack(item, count));
		}
	}

	// A press sets the key down and counts one click, as the keyboard does.
	private void press(String name, boolean down) {
		KeyMapping key = keys.stream().filter(mapping -> mapping.name.endsWith("." + name)).findFirst().orElse(null);
		if(key == null) {
			System.out.println("unknown key " + name);
		}else {
			key.m_7249_(down);
			key.clickCount += down ? 1 : 0;
		}
	}

	private void target(float health) {
		level.entities.remove(target);
		target = new LivingEntity(level, health);
		level.entities.add(target);
		mc.f_91076_ = target;
	}

	// The level's time counts the ticks before this one: the first tick is tick 0.
	private void tick(int count) {
		for(int i = 0; i < count; i++) {
			// Only the END phase is posted here, whereas Forge posts both a START and an END
			// ClientTickEvent every client tick.
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			level.gameTime++;
			player.f_19797_++;
		}
	}

	private void render() {
		PoseStack pose = new PoseStack();
		if(!MinecraftForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.MAIN_HAND, pose, new MultiBufferSource.BufferSource(), LIGHT))) {
			System.out.println("draw vanilla hand");
		}
		System.out.println(pose.m_85851_() ? "push and pop balanced" : "push and pop not balanced");
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void pose() {
		HumanoidModel model = mc.m_91290_().skins.get("default").m_7200_();
		model.m_6973_(player, 0, 0, player.f_19797_, 0, 0);
		System.out.println("right arm " + angles(model.f_102811_) + ", left arm " + angles(model.f_102812_));
	}

	private static String angles(ModelPart part) {
		return String.format("(%.2f, %.2f, %.2f)", part.f_104203_, part.f_104204_, part.f_104205_);
	}

	private void status() {
		System.out.println("held " + describe(player.m_21205_()));
		for(int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if(!stack.m_41619_()) {
				System.out.println("slot " + i + " " + describe(stack));
			}
		}
		if(target != null) {
			System.out.println("target health " + target.m_21223_());
		}
	}

	private static String describe(ItemStack stack) {
		if(stack.m_41619_()) {
			return "nothing";
		}
		return ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_() + (stack.m_41782_() ? " " + stack.m_41783_() : "");
	}
}
