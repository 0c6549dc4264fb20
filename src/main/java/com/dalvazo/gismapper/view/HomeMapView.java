// Stands in for the Google map of the home screen (Google Maps needs Play services, which the host
// lacks): draws the points, lines and polygons it is given, each vertex a {longitude, latitude} pair,
// projected plainly (longitude to x, latitude to y) so that all shapes fit the view.
package com.dalvazo.gismapper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HomeMapView extends View {

    public static class Shape {
        public final String type;
        public final List<double[]> lonLat;

        Shape(String type, List<double[]> lonLat) {
            this.type = type;
            this.lonLat = lonLat;
        }
    }

    private final List<Shape> shapes = new ArrayList<>();
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HomeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(4);
        stroke.setColor(Color.BLUE);
        fill.setColor(Color.argb(80, 0, 0, 255));
    }

    // type: "Point", "LineString" or "Polygon"
    public void addShape(String type, List<double[]> lonLat) {
        shapes.add(new Shape(type, lonLat));
        invalidate();
    }

    public void clear() {
        shapes.clear();
        invalidate();
    }

    public List<Shape> getShapes() {
        return shapes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Shape shape : shapes) {
            for (double[] p : shape.lonLat) {
                minX = Math.min(minX, p[0]);
                maxX = Math.max(maxX, p[0]);
                minY = Math.min(minY, p[1]);
                maxY = Math.max(maxY, p[1]);
            }
        }
        if (minX > maxX) {
            return;
        }
        float margin = 24;
        // one scale for both axes, so shapes keep their form; a single point sits in the middle
        double span = Math.max(Math.max(maxX - minX, maxY - minY), 1e-9);
        double scale = Math.min(getWidth() - 2 * margin, getHeight() - 2 * margin) / span;
        double midX = (minX + maxX) / 2, midY = (minY + maxY) / 2;
        for (Shape shape : shapes) {
            Path path = new Path();
            for (int i = 0; i < shape.lonLat.size(); i++) {
                float x = (float) (getWidth() / 2.0 + (shape.lonLat.get(i)[0] - midX) * scale);
                float y = (float) (getHeight() / 2.0 - (shape.lonLat.get(i)[1] - midY) * scale);
                if (shape.type.equals("Point")) {
                    canvas.drawCircle(x, y, 8, stroke);
                } else if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (shape.type.equals("Polygon")) {
                path.close();
                canvas.drawPath(path, fill);
            }
            canvas.drawPath(path, stroke);
        }
    }
}
