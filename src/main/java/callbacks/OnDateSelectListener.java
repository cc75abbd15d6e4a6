package callbacks;

/**
 * Told which row of a single-column picker was chosen.
 */
public interface OnDateSelectListener {
    void onItemSelected(int position);
}
