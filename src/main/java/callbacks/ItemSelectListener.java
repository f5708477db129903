package callbacks;

// Row tap of ItemListAdapter ItemHost rows, with the row index.
public interface ItemSelectListener {
    void onItemSelected(int position);
}
