package anim;

public interface AnimationEndListener {
	void onAnimationEnd();
}
