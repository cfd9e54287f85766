// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {}
