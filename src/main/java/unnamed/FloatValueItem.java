/*
 * Chart model that holds one float value, with its label set to the value's text and an optional
 * Point2D owner. Items are ordered by value.
 */
package unnamed;

import org.eazegraph.lib.models.BaseModel;
import org.eazegraph.lib.models.Point2D;

public class FloatValueItem extends BaseModel implements Comparable {
    public float value;
    public Point2D owner;

    public FloatValueItem(float value) {
        super("" + value);
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    public Point2D getOwner() {
        return this.owner;
    }

    public void setOwner(Point2D axis) {
        this.owner = axis;
    }

    @Override
    public int compareTo(Object another) {
        // The cast is unchecked. NaN counts as less in both directions because both tests fail:
        // NaN against 1.0 gives -1, and so does 1.0 against NaN.
        if (this.value > ((FloatValueItem) another).getValue()) {
            return 1;
        } else if (this.value == ((FloatValueItem) another).getValue()) {
            return 0;
        } else {
            return -1;
        }
    }
}
