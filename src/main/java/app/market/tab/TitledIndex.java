/*
 * Holds a page index together with its title.
 */
package app.market.tab;

public class TitledIndex {
	public int index;
	public String title;
	public TitledIndex(int index, String title) {
		this.index = index;
		this.title = title;
	}
}
