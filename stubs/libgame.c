/* Stand-in for the Cocos2d-x engine's native library "game", which game loads at start; the engine is not rebuilt here. */
