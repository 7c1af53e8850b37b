/*
 * Supplies BarMarkerView with the renderer's first data-set buffer as boxed Floats. It reads the
 * renderer from a shared Ref.ObjectRef, so the renderer can be assigned after this object is made.
 * It returns null when the ref is empty or no buffer can be read.
 */
package app.chart.bar;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.BarChartRenderer;

import kotlin.jvm.internal.Ref;

public final class BarValueSource implements BarMarkerView.ValueSource {

    public final Ref.ObjectRef owner;

    public BarValueSource(Ref.ObjectRef owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Float[] getValues(Entry entry) {
        BarChartRenderer renderer = (BarOvalRenderer) owner.element;
        Float[] arrayedValues = null;
        if (renderer != null) {
            // 4 floats per bar - left, top, right, bottom
            float[] values = null;
            try {
                // Only data set 0 is read. Any failure here, such as having no buffers yet, leaves
                // values null.
                values = renderer.mBarBuffers[0].buffer;
            } catch (Exception e) {
                // no buffer to read from
            }
            if (values != null) {
                arrayedValues = new Float[values.length];
                // Copies each float into a new boxed array, so later renderer writes do not change
                // the returned values.
                for (int index = 0; index < values.length; index++) {
                    arrayedValues[index] = values[index];
                }
            }
        }
        return arrayedValues;
    }

}
