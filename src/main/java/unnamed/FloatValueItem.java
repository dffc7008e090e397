package unnamed;

public class FloatValueItem extends ChartLabel implements Comparable {
    public float value;
    public ChartAxis owner;

    /**
     * The label text is the value's string form, for example 2.5f gives "2.5".
     */
    public FloatValueItem(float value) {
        super("" + value);
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    public ChartAxis getOwner() {
        return this.owner;
    }

    public void setOwner(ChartAxis axis) {
        this.owner = axis;
    }

    @Override
    public int compareTo(Object another) {
        if (this.value > ((FloatValueItem) another).getValue()) {
            return 1;
        } else if (this.value == ((FloatValueItem) another).getValue()) {
            return 0;
        } else {
            return -1;
        }
    }
}
