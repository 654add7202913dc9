/*
 * Stand-in for the map geocoder: /geocoder?location=lat,lng&output=xml answers the nearest place
 * of a small table (data/places.txt, setting places.file) as <formatted_address>.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GeoApi {
    private static List<String[]> places;

    static synchronized List<String[]> places() throws IOException {
        if (places == null) {
            places = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("places.file", "stubs/server/data/places.txt")))) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    places.add(line.split(",", 3));
                }
            }
        }
        return places;
    }

    static void serve(HttpExchange exchange) throws IOException {
        String location = StandInServer.form(exchange.getRequestURI().getRawQuery()).get("location");
        String xml;
        try {
            String[] latLng = location.split(",");
            double lat = Double.parseDouble(latLng[0]);
            double lng = Double.parseDouble(latLng[1]);
            String[] best = null;
            double bestDistance = Double.MAX_VALUE;
            for (String[] place : places()) {
                double dLat = Double.parseDouble(place[0]) - lat;
                double dLng = Double.parseDouble(place[1]) - lng;
                // Nearness here is the squared difference in degrees, so the answer is always the
                // closest listed place however far, where a real geocoder gives the address at the
                // point itself.
                if (dLat * dLat + dLng * dLng < bestDistance) {
                    bestDistance = dLat * dLat + dLng * dLng;
                    best = place;
                }
            }
            xml = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n<GeocoderSearchResponse>\n<status>OK</status>\n<result>\n"
                    + "<location>\n<lat>" + lat + "</lat>\n<lng>" + lng + "</lng>\n</location>\n"
                    + "<formatted_address>" + best[2] + "</formatted_address>\n</result>\n</GeocoderSearchResponse>";
        } catch (RuntimeException e) {
            xml = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n<GeocoderSearchResponse>\n<status>INVALID_PARAMETERS</status>\n</GeocoderSearchResponse>";
        }
        StandInServer.log("geocoder " + location);
        StandInServer.send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }
}
