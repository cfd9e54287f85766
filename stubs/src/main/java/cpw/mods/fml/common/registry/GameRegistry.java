// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();

	/**
	 * FML also registers an item for the block.
	 */
	public static Block registerBlock(Block block, String name)
	{
		if(blocks.put(name, block) != null) throw new IllegalArgumentException("block registered twice: " + name);
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> c, String id) { TileEntity.func_145826_a(c, id); }
}
