// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real launcher: it starts the host with one mod
// and reads player actions from standard input, one a line, printing what the game shows after each.
package net.minecraft.client.main;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.awt.Robot;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Main
{
	public static final int WIDTH = 854, HEIGHT = 480;
	public static World world;
	public static EntityPlayer player;
	private static Robot robot;

	/** Arguments: the mod's class, then the save folder (default run). */
	public static void main(String[] args) throws Exception
	{
		start(args[0], new File(args.length > 1 ? args[1] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine())
		{
			if(line.trim().isEmpty()) continue;
			System.out.println("> " + line);
			try { System.out.println(run(line)); }
			catch(Exception e) { e.printStackTrace(System.out); }
		}
		Display.destroy();
		System.exit(0);
	}

	/** Makes the display once, a new world in the save folder, and loads the mod once, as FML does. */
	public static void start(String modClass, File saves) throws Exception
	{
		if(!Display.isCreated())
		{
			Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
			Display.create();
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glOrtho(0, WIDTH, HEIGHT, 0, -1, 1);
			robot = new Robot();
		}
		world = new World(new File(saves, "world"));
		player = new EntityPlayer("Player");
		new Minecraft(new MinecraftServer(world), player, WIDTH, HEIGHT);
		if(Loader.mods.isEmpty()) loadMod(Class.forName(modClass));
	}

	private static void loadMod(Class<?> c) throws Exception
	{
		Object mod = c.newInstance();
		for(Field f : c.getDeclaredFields()) if(f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
		Loader.mods.add(c.getAnnotation(Mod.class).modid());
		// Only pre-initialization and initialization are fired, in that order, unlike FML, which
		// also fires construction and post-initialization events to the mod.
		for(Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent()})
			for(Method m : c.getMethods())
				if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
		IIconRegister icons = new IIconRegister();
		// Icons are registered once, right after loading, whereas the game registers them each
		// time it rebuilds the block texture atlas.
		for(Block b : GameRegistry.blocks.values()) b.func_149651_a(icons);
	}

	/** Does one player action, draws a frame and tells what the screen shows. */
	public static String run(String line) throws Exception
	{
		String[] a = line.trim().split("\\s+");
		Minecraft mc = Minecraft.func_71410_x();
		String out = "";
		if(a[0].equals("place"))
		{
			Block block = block(a[1]);
			player.field_70177_z = a.length > 5 ? Float.parseFloat(a[5]) : 0;
			// Metadata here is always 0 and the placer gets an empty stack, whereas the game's
			// item placement first asks the block for its metadata and passes the held stack.
			world.func_147465_d(i(a[2]), i(a[3]), i(a[4]), block, 0, 3);
			block.func_149689_a(world, i(a[2]), i(a[3]), i(a[4]), player, new ItemStack());
		}
		else if(a[0].equals("use"))
		{
			player.func_70095_a(a.length > 4 && a[4].equals("sneak"));
			Block block = world.func_147439_a(i(a[1]), i(a[2]), i(a[3]));
			out = "used: " + (block != null && block.func_149727_a(world, i(a[1]), i(a[2]), i(a[3]), player, 1, 0.5F, 0.5F, 0.5F)) + "\n";
		}
		else if(a[0].equals("click")) mc.field_71462_r.handleMouse(i(a[1]), i(a[2]), a.length > 3 ? i(a[3]) : 0);
		else if(a[0].equals("type"))
		{
			for(char c : line.trim().substring(4).trim().toCharArray())
				if(mc.field_71462_r != null) mc.field_71462_r.handleKey(c, Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
		}
		else if(a[0].equals("key")) mc.field_71462_r.handleKey('\0', Keyboard.getKeyIndex(a[1]));
		else if(a[0].equals("wheel"))
		{
			robot.mouseWheel(-i(a[1]));
			robot.waitForIdle();
			Thread.sleep(100);
		}
		else if(a[0].equals("mouse")) Mouse.setCursorPosition(i(a[1]), HEIGHT - 1 - i(a[2]));
		else if(a[0].equals("tick")) for(int n = a.length > 1 ? i(a[1]) : 1; n > 0; n--) tick();
		else if(a[0].equals("power"))
		{
			Block block = world.func_147439_a(i(a[1]), i(a[2]), i(a[3]));
			out = "weak " + block.func_149709_b(world, i(a[1]), i(a[2]), i(a[3]), 0) + ", strong " + block.func_149748_c(world, i(a[1]), i(a[2]), i(a[3]), 0)
				+ ", received " + world.func_94577_B(i(a[1]), i(a[2]), i(a[3])) + "\n";
		}
		else if(a[0].equals("nbt"))
		{
			NBTTagCompound nbt = new NBTTagCompound();
			world.func_147438_o(i(a[1]), i(a[2]), i(a[3])).func_145841_b(nbt);
			out = nbt + "\n";
		}
		else if(a[0].equals("close")) mc.func_147108_a(null);
		else if(a[0].equals("reload")) world.reload();
		else throw new IllegalArgumentException("unknown action: " + a[0]);
		frame();
		GuiScreen screen = mc.field_71462_r;
		return out + "screen: " + (screen == null ? "none" : screen.getClass().getSimpleName() + " " + mc.field_71466_p.shown);
	}

	/** One game tick: the server's world, then the client's screen and a frame. */
	public static void tick() throws InterruptedException
	{
		world.tick();
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		if(screen != null) screen.func_73876_c();
		frame();
		Thread.sleep(50);
	}

	private static void frame()
	{
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71466_p.shown.clear();
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		// LWJGL counts y from the bottom, so it is flipped but not scaled: with HEIGHT 480, LWJGL
		// y 0 reaches the screen as 479.
		if(mc.field_71462_r != null) mc.field_71462_r.func_73863_a(Mouse.getX(), HEIGHT - 1 - Mouse.getY(), 0F);
		Display.update();
	}

	private static Block block(String name)
	{
		for(Map.Entry<Object, String> e : LanguageRegistry.names.entrySet())
			if(e.getValue().replace(" ", "").equalsIgnoreCase(name)) return (Block)e.getKey();
		throw new IllegalArgumentException("no block named " + name);
	}

	private static int i(String s) { return Integer.parseInt(s); }
}
