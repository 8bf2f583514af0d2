// Plain stand-in for the engine's dangerzone.rendering.ModelRenderer: one posed part of a model; draws nothing.
package dangerzone.rendering;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public boolean mirror = false;
	public float rotateAngleX, rotateAngleY, rotateAngleZ;
	public float rotationPointX, rotationPointY, rotationPointZ;
	// parts drawn with this one
	public List<ModelRenderer> connected = new ArrayList<ModelRenderer>();

	public ModelRenderer(ModelBase model, int texturex, int texturey) {
	}

	public void addBox(float x, float y, float z, int w, int h, int d) {
	}

	public void setRotationPoint(float x, float y, float z) {
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	public void setTextureSize(int w, int h) {
	}

	public void connectPart(ModelRenderer part) {
		connected.add(part);
	}

	public void finishConnect() {
	}

	public void render(float scale) {
	}
}
