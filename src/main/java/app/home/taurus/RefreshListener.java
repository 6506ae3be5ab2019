package app.home.taurus;

/**
 * Bound as the refresh layout's listener in onViewCreated. It holds the fragment for as long as
 * the layout keeps it.
 */
public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
  public final DalmeVikFragment fragment;
  
  public RefreshListener(DalmeVikFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    DalmeVikFragment dalmeVikFragment = this.fragment;
    // Ends the refresh indicator after at most 5 seconds, then reloads all sections.
    ((com.scwang.smart.refresh.layout.SmartRefreshLayout)refreshLayout).finishRefresh(5000);
    dalmeVikFragment.loadData();
  }
}
