/*
 * Shows a list of posts fetched from a web service, plus a banner ad. initializeUI, run once the
 * view exists, binds PostAdapter to Helplist and shows either the list or a no-internet message.
 * Each time the page becomes visible with a connection, setUserVisibleHint schedules a Timer task
 * that hands All_product to the handler 300 ms later. All_product shows a blocking progress
 * dialog, POSTs {"type":"1"} with Volley, and on status 1 rebuilds Helplist from the data array
 * and notifies the adapter. onDestroy cancels the timer, drops pending handler work and dismisses
 * the dialog.
 */
package com.velbenia.hindipanchangcalendar.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velbenia.hindipanchangcalendar.Adapter.PostAdapter;
import com.velbenia.hindipanchangcalendar.Model.Post_Model;
import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.activities.MainActivity;
import com.velbenia.hindipanchangcalendar.support.utilities.MyApplication;
import com.velbenia.hindipanchangcalendar.support.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Posts extends Fragment {
    /**
     * Set in onCreateView; initializeUI finds every child view through it, so it must run after
     * inflation.
     */
    View rootView;
    PostAdapter postAdapter;
    ListView postList;
    TextView no_internet;
     private AdView mBannerAd;
    int selectedMonth = 0;
    /**
     * Rows shown through postAdapter; each fetch with status 1 clears and refills it, then
     * notifies the adapter.
     */
    private List<Post_Model> Helplist = new ArrayList<>();
    /**
     * Progress dialog of the latest fetch; null before the first fetch and after hidePDialog.
     */
    ProgressDialog pDialog;
    boolean isVisible = false;
    /**
     * A Timer runs its tasks on its own background thread; once cancelled in onDestroy it accepts
     * no new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Built when the fragment is constructed, so the Runnables posted to it run on that thread's
     * looper rather than the timer thread.
     */
    final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_posts, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        System.currentTimeMillis();

    }

    public void initializeUI() {
        postList = rootView.findViewById(R.id.post_list);
        no_internet = rootView.findViewById(R.id.no_internet);
        // The adapter is created once here over Helplist; later fetches change the list's contents
        // and call notifyDataSetChanged instead of setting a new adapter.
        postAdapter = new PostAdapter(getActivity(), Helplist);
        postList.setAdapter(postAdapter);
        mBannerAd = (AdView) rootView.findViewById(R.id.banner_AdView);
        // Only decides what is visible and whether to request the banner ad; the fetch itself is
        // started from setUserVisibleHint.
        if (Utils.isInternetAvaliable()) {
            postList.setVisibility(View.VISIBLE);
            no_internet.setVisibility(View.GONE);
            showBannerAd();
        } else {
            postList.setVisibility(View.GONE);
            no_internet.setVisibility(View.VISIBLE);
            no_internet.setText("No Internet Connection Available");
            mBannerAd.setVisibility(View.GONE);
        }

    }


    /**
     * Schedules a single fetch 300 ms from now. The TimerTask runs on the timer's thread, so it
     * only posts a Runnable to handler, and All_product, which builds a dialog and changes views,
     * runs on the handler's thread.
     */
    private void callAsynchronousTask() {
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        All_product();
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 300);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            if (Utils.isInternetAvaliable()) {

                     callAsynchronousTask();

            }

            isVisible = true;
        }
    }

    private void showBannerAd() {
        // A plain request with no extra settings, loaded into the banner view.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mBannerAd.loadAd(adRequest);
    }

       private void All_product() {
        // Each call creates a new dialog and keeps it in pDialog, so an earlier one still showing is
        // dismissed first.
        hidePDialog();
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        // Not cancelable, so back press or an outside touch won't close it; only the listeners
        // below or hidePDialog remove it.
        pDialog.setCancelable(false);
        pDialog.show();
        //Creating JSON Object for passing Values
        Map<String, String> params = new HashMap<>();
        // These parameters become the JSON body of the POST, {"type":"1"}.
        params.put("type", "1");
        Log.e("Insertttt", params.toString());
        JsonObjectRequest jsonObj = new JsonObjectRequest(Request.Method.POST, "http://calendar-service.example/calendar/webServices/get_post_info", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // the dialog is cleared when the fragment is destroyed
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        Log.e("Responsesearch", String.valueOf(response));
                        try {

                            //Parsing JSONObject
                            JSONObject searchObject = new JSONObject(String.valueOf(response));
                            JSONObject object = searchObject.getJSONObject("response");

                            // Only status 1 changes the list; any other status leaves the previous
                            // rows and message as they were, with no adapter notification.
                            // Expected shape: {"response": {"status": 1, "data": [ ... ]}}.
                            if (object.getInt("status") == 1) {
                                Helplist.clear();
                                JSONArray array = object.getJSONArray("data");

                                // An empty data array leaves Helplist empty after the clear above,
                                // so the notify below removes old rows while the no_internet view
                                // is reused to show "No Data Available".
                                if (array.length() == 0) {
                                    no_internet.setVisibility(View.VISIBLE);
                                    no_internet.setText("No Data Available");
                                } else {

                                    no_internet.setVisibility(View.GONE);
                                    for (int j = 0; j < array.length(); j++) {
                                        // getString throws if any field is missing; the catch
                                        // below then stops the loop, so only the rows before it
                                        // stay in the list, and the catch notifies the adapter.
                                        JSONObject dateObj = array.getJSONObject(j);

                                        // Each row maps id, title, data1 to data5 and img1 to img5
                                        // onto the model, twelve keys in all.
                                        Post_Model product_model = new Post_Model();
                                        product_model.setId(dateObj.getString("id"));
                                        product_model.setName(dateObj.getString("title"));

                                        //Set Title
                                        product_model.setTitle1(dateObj.getString("data1"));
                                        product_model.setTitle2(dateObj.getString("data2"));
                                        product_model.setTitle3(dateObj.getString("data3"));
                                        product_model.setTitle4(dateObj.getString("data4"));
                                        product_model.setTitle5(dateObj.getString("data5"));

                                        //Set Image
                                        product_model.setImage1(dateObj.getString("img1"));
                                        product_model.setImage2(dateObj.getString("img2"));
                                        product_model.setImage3(dateObj.getString("img3"));
                                        product_model.setImage4(dateObj.getString("img4"));
                                        product_model.setImage5(dateObj.getString("img5"));


                                        Helplist.add(product_model);
                                    }
                                }
                                // Runs for both the empty and the filled case, so the list view
                                // reflects the cleared and refilled Helplist either way.
                                postAdapter.notifyDataSetChanged();
                            }



                        } catch (JSONException e) {
                            Log.e("Error.Response", e.toString());
                            e.printStackTrace();
                            postAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            // Called on a network failure or timeout once the retries set below are used up: the
            // dialog goes away and the list keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {
                // HIDE THE PROGRESS DIALOG

                if (pDialog != null) {
                    pDialog.dismiss();
                }
                Log.e("Error.Response", error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the same single pair as the JSON body above.
                Map<String, String> params = new HashMap<>();
                params.put("type", "1");
                Log.e("Insertttt", params.toString());
                return params;
            }
        };
        // 5000 ms initial timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        jsonObj.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Not cached, so each fetch goes to the network instead of replaying an earlier response.
        jsonObj.setShouldCache(false);
        // Queued through MyApplication; one of the two listeners above runs when the request
        // finishes or fails.
        MyApplication.getInstance().addToRequestQueue(jsonObj);


    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fetch still waiting on the timer or the handler would run with no activity.
        timer.cancel();
        // A null token removes every pending Runnable, including a fetch the timer has posted but
        // that has not run yet.
        handler.removeCallbacksAndMessages(null);
        hidePDialog();
    }

    /**
     * Dismisses and forgets the current dialog; nulling the field makes repeat calls do nothing
     * and makes the listeners' null checks skip the dismiss.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }


}
