/*
 * Builds the main screen from two fixed lists of games, each shown in its own vertical
 * three-column grid. onCreateView fills the best list with six entries and binds it to rvBest
 * through a new DataMainAdapter, then does the same for the most list and rvMost. Each DataModel
 * gets two URLs, a teaser image first and a game page second, and how they are shown is up to
 * DataMainAdapter. The lists and adapters are rebuilt on every view creation, so nothing carries
 * over between views.
 */
package com.dravano.allgameinghub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.allgameinghub.R;
import com.dravano.allgameinghub.activity.DataMainAdapter;
import com.dravano.allgameinghub.activity.DataModel;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    /**
     * rvBest shows dataListBest and rvMost shows dataListMost, and the two grids share no data.
     */
    RecyclerView rvBest,rvMost;
    /**
     * These are filled only inside onCreateView, and each list holds six entries once it returns.
     */
    ArrayList<DataModel> dataListMost,dataListBest;
    /**
     * After onCreateView, only the rvMost adapter can be reached through this field, and rvBest's
     * adapter can still be reached with rvBest.getAdapter().
     */
    DataMainAdapter dataMainAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without attaching, because the fragment manager adds the returned
        // view to the container.
        View view=inflater.inflate(R.layout.fragment_main, container, false);

        // Both grids must exist in fragment_main, or the setLayoutManager calls below fail on a
        // null view.
        rvBest=view.findViewById(R.id.rvBest);
        rvMost=view.findViewById(R.id.rvMost);
        // Fresh lists are made on each call, so building the view again does not add the entries
        // to an old list a second time.
        dataListMost = new ArrayList<>();
        dataListBest = new ArrayList<>();
        // With three columns, these six entries make two full rows, and a seventh would start a
        // third row with a single cell.
        dataListBest.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/KnifeRainTeaser.jpg","https://games.cdn.famobi.com/html5games/k/knife-rain/v820/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=acf1dae7-f647-4107-b381-8817a18a6e4d&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=316&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListBest.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/SnowSmasherTeaser.jpg","https://games.cdn.famobi.com/html5games/s/snow-smasher/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=647068f6-f078-450a-b97d-b116ef16ed65&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=285&original_ref=https%3A%2F%2Fgames.famobi.com%2F"));
        dataListBest.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/StairRace3dTeaser.jpg","https://games.cdn.famobi.com/html5games/s/stair-race-3d/v030/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=5b50bf65-b7c1-4f18-b149-d4e3bb0e78d3&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=319&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListBest.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/FruitNinjaTeaser.jpg","https://games.cdn.famobi.com/html5games/f/fruit-ninja/v010/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=5450f1ec-af9e-4859-832a-69da3715c378&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=319&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListBest.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/OmNomRunTeaser.jpg","https://games.cdn.famobi.com/html5games/o/om-nom-run/v1240/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=abe80572-560a-444d-baf7-2fa4a7b2c02f&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=318&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListBest.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ArcheryWorldTourTeaser.jpg","https://games.cdn.famobi.com/html5games/a/archery-world-tour/v460/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=ebcb987a-3fd0-4b4a-bae6-f456fff9cac3&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=320&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        // populate the first grid

        rvBest.setLayoutManager(new GridLayoutManager(getContext(), 3,GridLayoutManager.VERTICAL, false));
        // The adapter is built after the list is complete, so the first layout pass already sees
        // all six entries.
        dataMainAdapter  = new DataMainAdapter(getContext(), dataListBest);
        // The rvBest grid is fully wired at this point, before the second list is touched.
        rvBest.setAdapter(dataMainAdapter);


        // Same pattern as the first list, with six entries that give two full rows in the second
        // grid.
        dataListMost.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/PickALockTeaser.jpg","https://games.cdn.famobi.com/html5games/p/pick-a-lock/v120/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=7fd44869-a8f9-4bc0-bea1-0c078c9a4f6c&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=333&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListMost.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/MazeTeaser.jpg","https://games.cdn.famobi.com/html5games/m/maze/v070/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=73ae54ea-f54f-480b-bf80-7e42dc3b9fe6&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=334&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListMost.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/EuroSoccerSprintTeaser.jpg","https://games.cdn.famobi.com/html5games/e/euro-soccer-sprint/v220/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=4e7ced80-d801-4194-a9ed-c9651e9a7f96&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=334&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListMost.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/BlowmanTeaser.jpg","https://games.cdn.famobi.com/html5games/b/blowman/v460/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=b095334b-e340-4101-9fef-e77f96a3d1fb&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=335&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListMost.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/DunkBrushTeaser.jpg","https://games.cdn.famobi.com/html5games/d/dunk-brush/v160/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=1c1cf583-eebb-4907-8a68-0df950dd7c81&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=335&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        dataListMost.add(new DataModel("https://img.cdn.famobi.com/portal/html5games/images/tmp/ArcadeGolfNeonTeaser.jpg","https://games.cdn.famobi.com/html5games/a/arcade-golf-neon/v330/?fg_domain=play.famobi.com&fg_aid=A1000-1&fg_uid=ef5f6169-6928-48e0-944d-e119ad0413cb&fg_pid=4638e320-4444-4514-81c4-d80a8c662371&fg_beat=335&original_ref=https%3A%2F%2Fgames.cdn.famobi.com%2F"));
        // populate the second grid
        rvMost.setLayoutManager(new GridLayoutManager(getContext(), 3,GridLayoutManager.VERTICAL, false));
        // The earlier adapter stays attached to rvBest, even though this field no longer refers to
        // it.
        dataMainAdapter = new DataMainAdapter(getContext(), dataListMost);
        // Both grids get their adapters synchronously, so their content is ready when the view is
        // returned.
        rvMost.setAdapter(dataMainAdapter);
        // Any change to the lists after this point needs a notify call on the matching adapter
        // before the grid shows it.
        return view;
    }


}
