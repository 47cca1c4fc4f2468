package ir.zenrotra.arbaeen.database;

/**
 * One passage of the prayer: its Arabic text and Persian translation.
 */
public class Doa {

	private String arabi;
	private String farsi;

	public Doa(String arabi, String farsi) {
		this.arabi = arabi;
		this.farsi = farsi;
	}

	public String getarabi() {
		return arabi;
	}

	public String getfarsi() {
		return farsi;
	}
}
