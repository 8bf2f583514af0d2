package OreSpawn.items;

import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

/**
 * Held model of the Chainsaw. The real shape is missing art: a few boxes stand in for it.
 */
public class ModelChainsaw extends ModelBase {
	ModelRenderer motor;
	ModelRenderer handle;
	ModelRenderer blade;

	public ModelChainsaw() {
		motor = new ModelRenderer(this, 0, 0);
		motor.addBox(-2F, -3F, -4F, 4, 6, 8);
		motor.setTextureSize(64, 32);
		handle = new ModelRenderer(this, 24, 0);
		handle.addBox(-1F, -6F, -2F, 2, 3, 6);
		handle.setTextureSize(64, 32);
		blade = new ModelRenderer(this, 0, 14);
		// At render's 0.0625 scale the 16-unit blade is one block long. It starts at z 4, where
		// the motor's box ends.
		blade.addBox(-0.5F, -1.5F, 4F, 1, 3, 16);
		blade.setTextureSize(64, 32);
	}

	public void render() {
		motor.render(0.0625F);
		handle.render(0.0625F);
		blade.render(0.0625F);
	}
}
