/*
 * Lists the layers of a WMS service. onCreate builds a GetCapabilities request from the URL in the
 * WMS_URL extra and starts a NetworkAsyncTask tagged "WMS". getWMSXmlResp parses the returned XML
 * and adds one row per Layer element that has a name. childText reads only direct children, so a
 * parent Layer is not given a nested layer's Name or Title.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.ActivityWmsinfoBinding;
import com.dalvazo.gismapper.databinding.LayoutWmsActiveLayerItemBinding;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.dalvazo.gismapper.webservice.NetworkAsyncTask;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class WMSInfoActivity extends AppCompatActivity {
    // intent extra: the WMS service URL
    public static final String WMS_URL = "wms_url";
    ActivityWmsinfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wmsinfo);
        CommonUtils.setScreenToolbar(this, binding.included, getTitle());
        String url = getIntent().getStringExtra(WMS_URL);
        // Joins with & when the URL already has a query and with ? otherwise: a URL ending in
        // wms?map=a gets &SERVICE=WMS&REQUEST=GetCapabilities appended, and one ending in wms gets
        // ?SERVICE=WMS&REQUEST=GetCapabilities. A missing extra leaves url null, and contains then
        // throws.
        new NetworkAsyncTask(this, url + (url.contains("?") ? "&" : "?") + "SERVICE=WMS&REQUEST=GetCapabilities", "WMS").execute();
    }

    // lists the named layers (name, title) of a WMS GetCapabilities document
    public void getWMSXmlResp(String xmlResponse) {
        try {
            NodeList layers = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xmlResponse))).getElementsByTagName("Layer");
            for (int i = 0; i < layers.getLength(); i++) {
                String name = childText((Element) layers.item(i), "Name");
                // A Layer without a Name child of its own, such as an unnamed grouping layer, gets
                // no row.
                if (name != null) {
                    // Passing true attaches each row to llWmsLayers as it is inflated, so the rows
                    // appear in document order.
                    LayoutWmsActiveLayerItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_wms_active_layer_item, binding.llWmsLayers, true);
                    item.tvLayerName.setText(name);
                    item.tvLayerTitle.setText(childText((Element) layers.item(i), "Title"));
                }
            }
        } catch (Exception e) {
            // A parse error keeps the rows added before it and adds no more.
            e.printStackTrace();
        }
    }

    // the text of the element's own child with this tag, null if it has none
    private String childText(Element element, String tag) {
        // Walks direct children only; a descendant search would find a nested Layer's Name and
        // give the parent its first child's name.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (tag.equals(child.getNodeName())) {
                return child.getTextContent().trim();
            }
        }
        return null;
    }
}
