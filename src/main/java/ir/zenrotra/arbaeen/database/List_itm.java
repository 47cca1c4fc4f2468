package ir.zenrotra.arbaeen.database;

/**
 * One row of the title list shown by List_itm_Adapter.
 */
public class List_itm {

	private String title;

	public List_itm(String title) {
		this.title = title;
	}

	public String gettitle() {
		return title;
	}
}
