package campaign;

public final class ImpressionList {
}
