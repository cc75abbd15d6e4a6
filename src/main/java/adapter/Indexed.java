package adapter;

/**
 * A sequence read by position: size() items, getItem(i) for i from 0 to size() - 1.
 */
public interface Indexed {
    Object getItem(int position);

    int size();
}
