// Stand-in for Minecraft 1.20.1: a bucket; its fluid is not modelled.
package net.minecraft.world.item;

public class BucketItem extends Item {
	public BucketItem(Properties properties) {
		super(properties);
	}
}
