package app.home.taurus;

/**
 * Bound as the refresh layout's listener in onViewCreated. It holds the fragment for as long as
 * the layout keeps it.
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {
  public final DalmeVikFragment fragment;
  
  public RefreshListener(DalmeVikFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void a(c.p.a.a.g.i_2 refreshView) {
    DalmeVikFragment dalmeVikFragment = this.fragment;
    // Ends the refresh indicator after at most 5 seconds, then reloads all sections.
    ((c.p.a.a.c_2)refreshView).q(5000);
    dalmeVikFragment.loadData();
  }
}
