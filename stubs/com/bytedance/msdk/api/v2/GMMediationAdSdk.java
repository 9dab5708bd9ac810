// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;

import java.util.Collections;
import java.util.List;

import adstandin.StandIn;

public class GMMediationAdSdk {
    private static GMAdConfig config;

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    /** How a loader starts one adapter of a unit. */
    public interface AdapterStarter<A extends GMCustomBaseAdapter> {
        void load(A adapter, GMCustomServiceConfig serviceConfig);
    }

    /**
     * Creates the unit's adapters of the given kind in the console's order, and loads them until one
     * loads; host hears that one's events, or the last failure.
     */
    public static <A extends GMCustomBaseAdapter> void load(String unitId, Class<A> kind, GMCustomBaseAdapter.Host host,
                                                            AdapterStarter<A> starter, AdapterHolder<A> holder) {
        List<String[]> adapters = config == null ? null : config.units.get(unitId);
        if (adapters == null || adapters.isEmpty()) {
            StandIn.post(() -> host.failed(new GMCustomAdError(40029, "no adapter for unit " + unitId)));
            return;
        }
        loadFrom(adapters, 0, kind, host, starter, holder, null);
    }

    /** Receives the adapter that loaded. */
    public interface AdapterHolder<A> {
        void hold(A adapter);
    }

    private static <A extends GMCustomBaseAdapter> void loadFrom(List<String[]> adapters, int index, Class<A> kind, GMCustomBaseAdapter.Host host,
                                                                 AdapterStarter<A> starter, AdapterHolder<A> holder, GMCustomAdError last) {
        if (index >= adapters.size()) {
            host.failed(last);
            return;
        }
        String[] entry = adapters.get(index);
        A adapter;
        try {
            adapter = kind.cast(Class.forName(entry[0]).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            loadFrom(adapters, index + 1, kind, host, starter, holder, new GMCustomAdError(40030, "bad adapter " + entry[0]));
            return;
        }
        adapter.attach(new GMCustomBaseAdapter.Host() {
            @Override
            public void loaded(double price, List<?> nativeAds) {
                holder.hold(adapter);
                host.loaded(price, nativeAds == null ? Collections.emptyList() : nativeAds);
            }

            @Override
            public void failed(GMCustomAdError error) {
                loadFrom(adapters, index + 1, kind, host, starter, holder, error);
            }

            @Override
            public void event(String name, Object value) {
                host.event(name, value);
            }
        });
        starter.load(adapter, new GMCustomServiceConfig(entry[1]));
    }
}
