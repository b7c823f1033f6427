/*
 * Shifts a ListRecyclerAdapter down by one optional leading row: with a header, the count grows by
 * one, position 0 gets view type 2, and data positions move back by one.
 */
package com.torrifen.app.foo.bar;

public abstract class HeaderRecyclerAdapter<T> extends ListRecyclerAdapter<T> {

	private boolean hasHeader;

	private int headerCount;

	public HeaderRecyclerAdapter(boolean hasHeader){
		this.hasHeader = hasHeader;
		this.headerCount = hasHeader ? 1 : 0;
	}

	@Override
	public int getItemCount() {
		return super.getItemCount()+headerCount;
	}

	@Override
	public int getItemViewType(int position) {
		if(position == 0 && hasHeader) return 2;
		else return 1;
	}

	@Override
	public T getItemAt(int position) {
		// With a header, position 0 asks for index -1, which the base getItemAt answers with null.
		return super.getItemAt(position-headerCount);
	}

	@Override
	public BaseTypedView getItem(int viewType) {
        BaseTypedView v ;
        switch (viewType){
            case 1:
                v= createItemView();
                break;
            case 2: v= createFooterView();
                break;
            default:
                throw new RuntimeException("Unsupported type item");


        }
		return v;
	}

	public abstract BaseTypedView createItemView();
	public abstract BaseTypedView createFooterView();

}
