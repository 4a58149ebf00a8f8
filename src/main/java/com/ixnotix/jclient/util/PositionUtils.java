/*
 * Maps a distance to a coarse display label: 100 米 steps up to 1000, then 1 公里 steps up to 10 公里,
 * and one label for anything farther. The thresholds match the 米 and 公里 labels, so the input is
 * read as metres.
 */
package com.ixnotix.jclient.util;

public class PositionUtils {

    public static String getFriendlyDistance(final double distance) {
        // Each bucket includes its upper bound, so 100 gives 100米以内, 100.5 gives 200米以内, 1000.1
        // gives 2公里以内 and 10000.1 gives 10公里以外. Negative values land in the first bucket. NaN
        // fails every comparison and falls through to 10公里以外.
        return distance <= 100
                ? "100米以内"
                : distance > 100 && distance <= 200
                ? "200米以内"
                : distance > 200 && distance <= 300
                ? "300米以内"
                : distance > 300 && distance <= 400
                ? "400米以内"
                : distance > 400 && distance <= 500
                ? "500米以内"
                : distance > 500 && distance <= 600
                ? "600米以内"
                : distance > 600 && distance <= 700
                ? "700米以内"
                : distance > 700 && distance <= 800
                ? "800米以内"
                : distance > 800 && distance <= 900
                ? "900米以内"
                : distance > 900 && distance <= 1000
                ? "1000米以内"
                : distance > 1000 && distance <= 2000
                ? "2公里以内"
                : distance > 2000 && distance <= 3000
                ? "3公里以内"
                : distance > 3000 && distance <= 4000
                ? "4公里以内"
                : distance > 4000 && distance <= 5000
                ? "5公里以内"
                : distance > 5000 && distance <= 6000
                ? "6公里以内"
                : distance > 6000 && distance <= 7000
                ? "7公里以内"
                : distance > 7000 && distance <= 8000
                ? "8公里以内"
                : distance > 8000 && distance <= 9000
                ? "9公里以内"
                : distance > 9000 && distance <= 10000
                ? "10公里以内"
                : "10公里以外";
    }
}
