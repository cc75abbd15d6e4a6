package callbacks;

/**
 * Told which row of a single-column picker was chosen.
 */
public interface OnOptionSelectListener {
    void onItemSelected(int position);
}
