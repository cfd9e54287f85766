package com.selsaren.block.util;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;

/**
 * Base of the mod's blocks: each has a tile entity and is registered under its names.
 */
public abstract class BlockENM extends BlockContainer
{
	/**
	 * Both names are read once in CoreMod.register; BlockClassName is also the registry key.
	 */
	public BlockENM(Material material)
	{
		super(material);
	}
	
	/** The name players see. */
	public abstract String DisplayBlockName();
	
	/** The name the block is registered under. */
	public abstract String BlockClassName();
}
