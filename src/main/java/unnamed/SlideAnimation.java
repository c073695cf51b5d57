package unnamed;

public final class SlideAnimation extends Animation {

    public SlideMover slider;
    public boolean finished;
    public boolean moved;
    public Timer timer;

    public SlideAnimation(Board board, int dir) {
        slider = new SlideMover(board);
        timer = new Timer(board, true, dir);
    }

    /**
     * 0 when there is no mover.
     */
    public final int getScore() {
        int toReturn = 0;
        if (slider != null) {
            toReturn = slider.getScore();
        }
        return toReturn;
    }

    /**
     * Returns true once the slide is over. The timer's count serves as the slide direction.
     * Once a slide merges something, later ticks only count down merge counters; when the timer
     * stops, the animation is finished. A slide that merges nothing is over at once; one that
     * merges is over on the tick after the merge counters have counted down.
     */
    public final boolean step() {
        boolean running = false;
        boolean tick = timer.advance();
        if (tick) {
            running = true;
            if (!moved) {
                if (slider.slideInDirection(true, timer.getCount())) {
                    moved = true;
                    finished = true;
                    running = false;
                    Vibration.vibrate(0, 100);
                }
            } else {
                if (!slider.advanceCounters()) {
                    running = false;
                }
            }
        } else {
            finished = true;
        }

        return running;
    }
}
