package OreSpawn.items;

import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

/**
 * Held model shared by Alice and Dawn. The real shape is missing art: a few boxes stand in for it.
 */
public class ModelAlice extends ModelBase {
	ModelRenderer handle;
	ModelRenderer barrel;
	ModelRenderer stock;

	public ModelAlice() {
		handle = new ModelRenderer(this, 0, 0);
		// Sizes are in sixteenths: render scales by 0.0625, so the 16-long barrel is one block
		// long.
		handle.addBox(-1F, 0F, -1F, 2, 8, 2);
		handle.setTextureSize(64, 32);
		barrel = new ModelRenderer(this, 0, 10);
		barrel.addBox(-1.5F, -3F, -10F, 3, 3, 16);
		barrel.setTextureSize(64, 32);
		stock = new ModelRenderer(this, 20, 0);
		stock.addBox(-1F, -2F, 6F, 2, 4, 6);
		stock.setTextureSize(64, 32);
	}

	public void render() {
		handle.render(0.0625F);
		barrel.render(0.0625F);
		stock.render(0.0625F);
	}
}
